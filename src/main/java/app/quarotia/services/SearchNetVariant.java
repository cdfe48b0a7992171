/*
 * Picks a SearchNetChoice from the base client on each search call; the implementations decide
 * which channel is chosen.
 */
package app.quarotia.services;

import okhttp3.OkHttpClient;

/**
 * Chooses the search channel for a request.
 */
public interface SearchNetVariant {

    public abstract SearchNetChoice select(OkHttpClient base);
}
