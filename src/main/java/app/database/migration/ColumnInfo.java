package app.database.migration;

/**
 * One column of a table as SQLite describes it (PRAGMA table_info: cid, name, type, notnull,
 * dflt_value, pk). The rows InsertExecutor.insert stores are ServiceMessageRecord.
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
