// Stand-in for Realm's OsList: the link list of a row as the generated proxies edit it. The
// stand-in keeps RealmList fields on plain objects instead; this list records row numbers only.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {

    private final List<Long> rows = new ArrayList<>();

    public OsList(Row row, long columnIndex) {
    }

    public long size() {
        return rows.size();
    }

    public void addRow(long targetRowIndex) {
        rows.add(targetRowIndex);
    }

    public void setRow(long pos, long targetRowIndex) {
        rows.set((int) pos, targetRowIndex);
    }

    public void removeAll() {
        rows.clear();
    }
}
