package unnamed;

import app.ObjectList;
import app.Static;
import app.main2.Game;

public final class MenuBar {
    private static MenuBar instance;
    public ObjectList items = new ObjectList();
    /** Selected item */
    public int selectedIndex = 0;

    public static boolean soundOn;
    public static boolean vibrateOn;
    public static boolean fullscreen;
    public static boolean debugMode;
    public ObjectList tags = new ObjectList();

    public final void selectNext() {
        this.selectedIndex++;
        if (this.selectedIndex > this.items.size() - 1) {
            this.selectedIndex = 0;
        }
    }

    public final void selectPrevious() {
        this.selectedIndex--;
        if (this.selectedIndex < 0) {
            this.selectedIndex = this.items.size() - 1;
        }
    }

    public final void setSelectedIndex(int idx) {
        this.selectedIndex = idx;
    }

    public final void selectItem(MenuItem item) {
        this.selectedIndex = this.items.indexOf(item);
    }

    public final void selectLast() {
        this.selectedIndex = this.items.size() - 1;
    }

    public final MenuItem getSelected() {
        return (MenuItem) this.items.elementAt(this.selectedIndex);
    }

    public MenuBar() {
        this.items.addElement(new MenuItem(Texts.firstMenuTexts[0], 0));
        this.items.addElement(new MenuItem(Texts.secondMenuTexts[0], 1));
        this.items.addElement(new MenuItem(Texts.thirdMenuTexts[0], 3));
        this.items.addElement(new MenuItem(Texts.fourthMenuTexts[0], 4));

        MenuItem item = this.findItem(Texts.thirdMenuTexts[0]);
        item.addLine(new StringBuffer("c8").append(Texts.thirdMenuTexts[1]).toString());
        item.addLine(new StringBuffer("c8").append(Texts.thirdMenuTexts[2]).toString());
        item.addLine(new StringBuffer("c8").append(Texts.thirdMenuTexts[3]).toString());

        this.findItem(Texts.secondMenuTexts[0]).addLine(new StringBuffer("c8").append(Texts.secondMenuTexts[1]).toString());
        this.findItem(Texts.fourthMenuTexts[0]).addLine(new StringBuffer("c8").append(Texts.fourthMenuTexts[1]).toString());
        this.findItem(Texts.firstMenuTexts[0]).addLine(new StringBuffer("c8").append(Texts.firstMenuTexts[1]).toString());
    }

    public static MenuBar getInstance() {
        if (instance == null) {
            instance = new MenuBar();
            return instance;
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * finds MenuItem with given text
     */
    public final MenuItem findItem(String name) {
        MenuItem item;
        for (int i = 0; i < this.items.size(); i++) {
            item = (MenuItem) this.items.elementAt(i);
            if (item.title.equals(name)) {
                return item;
            }
        }
        return null;
    }

    public final void setItemText(String key, String value, String note) {
        MenuItem item = this.findItem(key);
        if (item == null) {
            item = this.addItem(key);
        }
        item.setEntry(value, note);
    }

    public final MenuItem addItem(String text) {
        MenuItem item = new MenuItem(text, 2);
        if (!Game.hideHints) {
            item.addLine(new StringBuffer("c2").append(Texts.hintText).toString());
        }
        this.items.addElement(item);
        return item;
    }

    public final void addTag(String tag) {
        for (int i = 0; i < this.tags.size(); i++) {
            Object item = this.tags.elementAt(i);
            if (item.equals(tag)) return;
        }
        this.tags.addElement(tag);
    }

    public final boolean hasTag(String tag) {
        for (int i = 0; i < this.tags.size(); i++) {
            Object item = this.tags.elementAt(i);
            if (item.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    public final void removeTag(String tag) {
        for (int i = 0; i < this.tags.size(); i++) {
            Object item = this.tags.elementAt(i);
            if (item.equals(tag)) {
                this.tags.removeElementAt(i);
                return;
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
        soundOn = false;
        vibrateOn = false;
        fullscreen = false;
        debugMode = false;
    }

    static {
        Static.regClass(49);
        cinitclone();
    }
}
