/*
 * Realm-stored device kind that pairs a numeric type code with a required name. RealmDeviceInfo
 * links to it, and Fields gives the column names for queries.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmDeviceType extends RealmObject {
  /**
   * A plain int rather than a primary key, so duplicate codes are possible unless callers prevent
   * them.
   */
  private int type;
  @Required private String name;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public class Fields {
    public static final String TYPE = "type";
    public static final String NAME = "name";
  }
}
