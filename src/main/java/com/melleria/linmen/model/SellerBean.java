/*
 * Holds one seller's shop data as Strings: contacts, the market it belongs to, coordinates, start
 * and end times, minimum cost, evaluation figures and recipe count. SellerResponse carries a list
 * of these.
 */
package com.melleria.linmen.model;

public class SellerBean   {
	private String	 aboutshop	;
	private String	 businessid	;
	private String	 businessmobile	;
	private String	 businessname	;
	private String	 contacts	;
	private String	 contactsaddress	;
	private String	 contactsmobile	;
	/**
	 * coordsx and coordsy are text and must be parsed before any distance math.
	 */
	private String	 coordsx	;
	private String	 coordsy	;
	private String	 endtime	;
	private String	 evaluatecount	;
	private String	 evaluatescore	;
	private String	 marketaddress	;
	private String	 marketid	;
	private String	 marketname	;
	private String	 markettype	;
	private String	 mincost	;
	private String	 openstatus	;
	private String	 recipecount	;
	private String	 shopimage	;
	private String	 shopname	;
	private String	 starttime	;
}
