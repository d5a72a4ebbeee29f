/*
 * Stand-in for the Baidu search SDK's reverse geocoding result
 * (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult). The app never asks for one.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Carries no address or location here, unlike the SDK's result.
 */
public class ReverseGeoCodeResult extends SearchResult {
}
