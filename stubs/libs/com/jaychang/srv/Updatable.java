// Stand-in for SimpleRecyclerView (com.jaychang.srv): cells that can compare themselves to a new item.
package com.jaychang.srv;

public interface Updatable<T> {
    boolean areContentsTheSame(T newItem);

    Object getChangePayload(T newItem);
}
