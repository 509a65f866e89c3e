/*
 * Holds the base service address as one mutable static string.
 */
package com.beldator;

public class Url_class {

	public static String URL = "https://orders.example/service/FTWebServices.svc/";

}
