package com.talnotec.homeworkouts.utils;

import java.util.concurrent.ExecutorService;

import repository.HistoryRepository;

/**
 * The workout history's write executor under the names the screens use. The history itself lives
 * in repository.HistoryRepository, which owns this executor.
 */
public final class HistoryDatabase {
    public static final ExecutorService executor = HistoryRepository.executor;
    public static final ExecutorService databaseExecutor = executor;

    private HistoryDatabase() {
    }
}
