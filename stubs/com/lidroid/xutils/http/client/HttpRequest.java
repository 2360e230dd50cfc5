// Stand-in for xUtils 2 (com.lidroid.xutils.http.client.HttpRequest): the request method the app uses.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod { POST }
}
