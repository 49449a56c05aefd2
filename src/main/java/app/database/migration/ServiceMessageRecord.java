package app.database.migration;

/**
 * Row type stored by InsertExecutor.insert. id is set to the new row id only after a
 * successful insert.
 */
public final class ServiceMessageRecord {
    public Long id;
    public String type;
    public String text;
    public String image;
    public String problemListJson;
    public boolean isMine;

    public ServiceMessageRecord(Long id, String type, String text, String image, String problemListJson, boolean isMine) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.image = image;
        this.problemListJson = problemListJson;
        this.isMine = isMine;
    }

    public ServiceMessageRecord() {

    }
}
