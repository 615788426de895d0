/*
 * Declares an empty class with no fields or methods.
 */
package com.quamelia.coreapp.appmodules.help.cantsync.view;

public class CantSyncViewModel {
}
