/*
 * Picks a SearchNetChoice for each SearchRequest; the implementations decide which channel is
 * chosen.
 */
package app.quarotia.services;

import net.SearchRequest;

/**
 * Chooses the search channel for a request.
 */
public interface SearchNetVariant {

    public abstract SearchNetChoice select(SearchRequest request);
}
