package com.melleria.linmen.adapter;

/**
 * CartAddRecipeCallback and CartReduceRecipeCallback call onSuccess when the response status is
 * "success".
 */
public interface ResultListener {
	void onSuccess();
	void onFailure();
}
