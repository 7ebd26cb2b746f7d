/*
 * Static providers, each returning a repository by calling that class's getInstance, so callers
 * have one place to obtain repositories; nothing is created or stored here.
 */
package com.alrelio.app.middlegolds.data.source;

/**
 * Hands out the one repository of each kind.
 */
public class RepositoryInjection {

    public static AccountRepository provideAccountRepository() {
        return AccountRepository.getInstance();
    }

    public static HelperRepository provideHelperRepository() {
        return HelperRepository.getInstance();
    }

    public static UserRepository provideUserRepository() {
        return UserRepository.getInstance();
    }

    public static OrderRepository provideOrderRepository() {
        return OrderRepository.getInstance();
    }

    public static QuotesRepository provideQuotesRepository() {
        return QuotesRepository.getInstance();
    }
}
