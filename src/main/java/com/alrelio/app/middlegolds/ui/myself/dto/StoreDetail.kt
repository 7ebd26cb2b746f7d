package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * Part of the V1 incoming order detail; no present line reads its fields.
 */
class StoreDetail
