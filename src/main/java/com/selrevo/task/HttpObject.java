package com.selrevo.task;

/**
 * What HttpProcessor builds a request into and parses a list from; no member is called yet.
 */
public class HttpObject {
}
