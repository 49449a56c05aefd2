package app.database.migration;

/**
 * Row type stored by InsertExecutor.insert. columnId is set to the new row id only after a
 * successful insert.
 */
public final class ColumnInfo {
    public Long columnId;
    public String name;
    public String type;
    public String notNull;
    public String defaultValue;
    public boolean primaryKey;

    public ColumnInfo(Long columnId, String name, String type, String notNull, String defaultValue, boolean primaryKey) {
        this.columnId = columnId;
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.defaultValue = defaultValue;
        this.primaryKey = primaryKey;
    }

    public ColumnInfo() {

    }
}
