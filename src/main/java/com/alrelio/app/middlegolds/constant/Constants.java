package com.alrelio.app.middlegolds.constant;

import com.alrelio.app.middlegolds.data.BaseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide values kept for the life of the process.
 */
public class Constants {
    /** Finished requests kept for reuse, by request path. */
    public static final Map<String, BaseResult> resultMap = new HashMap<>();
}
