/*
 * Stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): a search's outcome.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
