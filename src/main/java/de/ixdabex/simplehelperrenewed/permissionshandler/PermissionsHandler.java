/*
 * Holds one shared, mutable static list of permission names, which Main fills when the plugin is
 * enabled.
 */
package de.ixdabex.simplehelperrenewed.permissionshandler;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHandler {
    public static List<String> permissions = new ArrayList<String>();
}
