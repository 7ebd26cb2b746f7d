package com.alrelio.app.middlegolds.app

/** 状态栏工具（与 utils 包同一个） */
typealias StatusBarUtils = com.alrelio.app.middlegolds.utils.StatusBarUtils
