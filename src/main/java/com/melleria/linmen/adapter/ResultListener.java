package com.melleria.linmen.adapter;

/**
 * CartAddRecipeCallback and CartReduceRecipeCallback call onCartChangedInPopup when the response
 * status is "success"; AddRecipeCallback and RemoveRecipeCallback call onCartChangedInList then.
 */
public interface ResultListener {
	void onCartChangedInPopup();
	void onCartChangedInList();
}
