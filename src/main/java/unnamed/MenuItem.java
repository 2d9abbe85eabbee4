package unnamed;

import app.ObjectList;

public final class MenuItem {

    public String title;
    public int type;
    public ObjectList lines = new ObjectList();
    public String value;
    public String note;

    public MenuItem(final String _title, final int _type) {
        this.title = _title;
        this.type = _type;
    }

    public final void addLine(final String line) {
        lines.addElement(line);
    }

    public final void setEntry(final String _value, final String _note) {
        this.value = _value;
        this.note = _note;
    }
}
