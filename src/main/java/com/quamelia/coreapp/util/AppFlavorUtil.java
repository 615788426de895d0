/*
 * Declares an empty utility class holding no fields or methods.
 */
package com.quamelia.coreapp.util;

public class AppFlavorUtil {
}
