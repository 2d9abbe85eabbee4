package app;

import app.main2.Game;

import javax.microedition.lcdui.Graphics;

public final class MessageScreen extends BaseScreen {

    private String[] lines;
    public TextBox textBox;
    private int margin = 40;

    public MessageScreen() {
        if (Game.screenWidth <= 176) {
            margin = 10;
        }

        textBox = new TextBox();
        textBox.x = margin + 10;
        textBox.y = Game.screenHeight - Layout.pad - 43;
        textBox.width = Game.screenWidth - (margin + 10) * 2;
        textBox.height = Layout.pad + 2;
        textBox.visible = true;


        rightButton = textBox.button;
    }

    public final void show(final String text, final Button _middleButton, final int maxLength) {
        try {
            textBox.setText("");
            textBox.setMaxLength(maxLength);

            lines = Fonts.font.wrap(text, Game.screenWidth - (margin << 1));

            leftButton = new Button(Res.leftButtonText, Game.getListener(), 8882, null);
            middleButton = _middleButton;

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

            Game.currentScreen = this;
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    public final void paint(final Graphics g) {




        Game.box.draw(g, margin, Game.screenHeight - 77 - Layout.bottom, Game.screenWidth - (margin << 1), 69, lines,null);

        textBox.paint(g);

        super.paint(g);


    }

    public final void handleKey(final int keyCode) {
        textBox.handleKey(keyCode);
        super.handleKey(keyCode);
    }

    public final void update() {
        textBox.update();

        super.update();
    }
}
