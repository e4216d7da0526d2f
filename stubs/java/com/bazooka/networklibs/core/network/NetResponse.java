// Stand-in for the maker's networklibs library (not served): the server's {"data": ...} envelope.
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
