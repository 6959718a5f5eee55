package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

/** Stand-in for Crashlytics' SessionReportingCoordinator: reportPersistence holds the session files. */
public class SessionReportingCoordinator {
    public CrashlyticsReportPersistence reportPersistence;
}
