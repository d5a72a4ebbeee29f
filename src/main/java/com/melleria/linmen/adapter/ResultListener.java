package com.melleria.linmen.adapter;

/**
 * SelectRecipeCallback and SelectRecipeSilentCallback call onSuccess when the response status is
 * "success".
 */
public interface ResultListener {
	void onSuccess();
	void onFailure();
}
