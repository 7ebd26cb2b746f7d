package com.alrelio.app.middlegolds.data.entity;

import com.alrelio.app.middlegolds.data.entity.base.AccountState;

/**
 * The signed-in account: the token the server issued and the state derived from it.
 */
public class AccountInfo {
    private String token;
    private AccountState accountState;

    public AccountInfo() {
    }

    public AccountInfo(String token, AccountState accountState) {
        this.token = token;
        this.accountState = accountState;
    }

    public String getToken() {
        return token;
    }

    public AccountState getAccountState() {
        return accountState;
    }
}
