package com.dorsalia.data;

/**
 * The server wraps every object and list as {"data": ...}.
 */
public class DataResponse<T> {
    private T data;

    public T getData() { return data; }
}
