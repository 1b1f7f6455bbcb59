/*
 * Which thread each method runs on depends on the HttpHelper method that sent the request.
 */
package com.quavalia.digangchedriver.system.http;

/**
 * 请求回调：before 在发出请求前调用，response 在得到结果后调用
 */
public interface HttpCallback {

    void before();

    void response(HttpResponse2 response);
}
