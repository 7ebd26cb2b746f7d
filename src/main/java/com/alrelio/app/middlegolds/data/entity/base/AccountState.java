package com.alrelio.app.middlegolds.data.entity.base;

/**
 * Whether a sign-in token is held.
 */
public enum AccountState {
    AUTHORIZED,
    UNAUTHORIZED
}
