// Stand-in for Realm's DynamicRealm: the view a migration gets of a stored file whose schema
// version is older than the configuration's; its schema edits the file's tables by name.
package io.realm;

public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmSchema schema) {
        super(configuration, null);
        this.schema = schema;
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }
}
