/*
 * Gson target for a body whose "data" holds a list of Comment entries.
 */
package com.dorsalia.data;

import java.util.List;

public class CommentResponse extends DataResponse<List<Comment>> {
}
