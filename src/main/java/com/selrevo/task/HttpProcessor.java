/*
 * Contract for building an HttpObject from Request-keyed parameters and parsing JSON into
 * ResponseData types, either as one object or as a list.
 */
package com.selrevo.task;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface HttpProcessor {
	HttpObject getHttp(Map<Request, String> requestParams);
	<T extends ResponseData> T parseObject(JSONObject object) throws JSONException;
	<T extends ResponseData> List<T> parseList(HttpObject object);
}
