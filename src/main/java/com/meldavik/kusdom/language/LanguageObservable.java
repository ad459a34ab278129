/*
 * Process-wide Observable for language changes. notifyObservers first marks it changed, because
 * java.util.Observable skips notifying when the changed flag is not set.
 */
package com.meldavik.kusdom.language;

import java.util.Observable;

/**
 * Tells registered observers that the app language changed.
 */
public class LanguageObservable extends Observable {

    private static final LanguageObservable INSTANCE = new LanguageObservable();

    public static LanguageObservable getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }
}
