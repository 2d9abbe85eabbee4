package app;

import app.main2.Game;

import javax.microedition.lcdui.Graphics;

public final class PairInputScreen extends BaseScreen {

    private String[] lines;
    public TextBox firstField = new TextBox();
    public TextBox secondField = new TextBox();
    private int margin;
    private int selected;
    private int lineCount;
    private int labelWidth;

    public final void setLabels(final String firstLabel, final String secondLabel) {
        labelWidth = (Fonts.font.width(firstLabel) > Fonts.font.width(secondLabel)) ? Fonts.font.width(firstLabel) : Fonts.font.width(secondLabel);


        margin = 40;

        selected = 0;

        if (Game.screenWidth <= 176) {
            margin = 10;
        }

        firstField.x = margin + labelWidth + 10;
        firstField.y = Game.screenHeight - Layout.pad * 2 - 50;
        firstField.width = Game.screenWidth - margin * 2 - labelWidth - 20;
        firstField.height = Layout.pad + 2;
        firstField.visible = true;
        firstField.text = firstLabel;

        secondField.x = margin + labelWidth + 10;
        secondField.y = Game.screenHeight - Layout.pad - 43;
        secondField.width = Game.screenWidth - margin * 2 - labelWidth - 20;
        secondField.height = Layout.pad + 2;
        secondField.text = secondLabel;

        rightButton = firstField.button;
    }

    public final void showText(final String text, final Button _leftButton, final Button _middleButton, final int firstLimit, final int secondLimit) {

        firstField.setText("");
        firstField.setMaxLength(firstLimit);

        secondField.setText("");
        secondField.setMaxLength(secondLimit);

        lines = Fonts.font.wrap(text, Game.screenWidth - margin * 3);

        lineCount = Fonts.font.wrapLines(text, Game.screenWidth - margin * 3).size();
        System.out.println(new StringBuffer().append("line value:").append(lineCount).toString());

        leftButton = _leftButton;
        middleButton = _middleButton;

        Game.currentScreen = this;
    }

    public final void paint(final Graphics g) {


        Game.box.draw(g, margin, Game.screenHeight - 85 - Layout.bottom - lineCount * 13, Game.screenWidth - (margin << 1), 80 + lineCount * 13, lines,null);

        Fonts.font.drawText(g, new StringBuffer().append(firstField.text).append(": ").toString(), firstField.x - labelWidth - 5, firstField.y + 5, 0);

        firstField.paint(g);

        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);

        Fonts.font.drawText(g, new StringBuffer().append(secondField.text).append(": ").toString(), secondField.x - labelWidth - 5, secondField.y + 5, 0);

        secondField.paint(g);

        super.paint(g);


    }

    public final void handleKey(final int keyCode) {
        if (selected == 0) {

            firstField.handleKey(keyCode);
        } else {

            secondField.handleKey(keyCode);
        }

        super.handleKey(keyCode);
    }

    public final void update() {
        if (Game.keys[2]) {
            selected = 0;
        }

        if (Game.keys[8]) {
            selected = 1;
        }

        if (selected == 0) {

            firstField.visible = true;
            secondField.visible = false;

            rightButton = firstField.button;

            firstField.update();
        } else {

            firstField.visible = false;
            secondField.visible = true;

            rightButton = secondField.button;

            secondField.update();
        }

        if (Game.touching && Game.pressed) {
            if (Game.released) {
                if (Game.hitTest(firstField.x, firstField.y, firstField.width, firstField.height)) {
                    selected = 0;
                }

                if (Game.hitTest(secondField.x, secondField.y, secondField.width, secondField.height)) {
                    selected = 1;
                }
            }
        }

        if (leftButton != null) {
            leftButton.x = Game.screenWidth / 2 - 160;
            leftButton.y = Game.screenHeight - 26;
        }

        if (middleButton != null) {
            middleButton.x = Game.screenWidth / 2 - 35;
            middleButton.y = Game.screenHeight - 26;
        }

        if (rightButton != null) {
            rightButton.x = Game.screenWidth / 2 + 88;
            rightButton.y = Game.screenHeight - 26;
        }

        super.update();
    }
}
