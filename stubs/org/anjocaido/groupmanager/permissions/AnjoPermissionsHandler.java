// Stand-in for GroupManager's AnjoPermissionsHandler.
package org.anjocaido.groupmanager.permissions;

import java.util.Map;

public class AnjoPermissionsHandler {
  private final Map<String, String> prefixes;

  public AnjoPermissionsHandler(Map<String, String> prefixes) {
    this.prefixes = prefixes;
  }

  public String getUserPrefix(String name) {
    return prefixes.getOrDefault(name, "");
  }
}
