// Stand-in of the host (Minecraft): a one-line text field that really edits its value.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private boolean isEditable = true;
    private int cursorPos;
    private int highlightPos;
    private int textColor = 14737632;
    private int textColorUneditable = 7368816;
    private Predicate<String> filter = Objects::nonNull;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this(font, x, y, width, height, null, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, @Nullable EditBox editBox, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        if (editBox != null) {
            setValue(editBox.getValue());
        }
    }

    public void setValue(String text) {
        if (filter.test(text)) {
            value = text.length() > maxLength ? text.substring(0, maxLength) : text;
            setCursorPosition(value.length());
            highlightPos = cursorPos;
        }
    }

    public String getValue() {
        return value;
    }

    private void setCursorPosition(int pos) {
        cursorPos = Math.max(0, Math.min(value.length(), pos));
    }

    private void moveCursorTo(int pos, boolean select) {
        setCursorPosition(pos);
        if (!select) {
            highlightPos = cursorPos;
        }
    }

    private void setHighlightPos(int pos) {
        highlightPos = Math.max(0, Math.min(value.length(), pos));
    }

    public void insertText(String textToWrite) {
        int start = Math.min(cursorPos, highlightPos);
        int end = Math.max(cursorPos, highlightPos);
        int room = Math.max(0, maxLength - value.length() + (end - start));
        StringBuilder allowed = new StringBuilder();
        for (char c : textToWrite.toCharArray()) {
            if (isAllowedChar(c)) {
                allowed.append(c);
            }
        }
        String text = allowed.length() > room ? allowed.substring(0, room) : allowed.toString();
        String newValue = new StringBuilder(value).replace(start, end, text).toString();
        if (filter.test(newValue)) {
            value = newValue;
            moveCursorTo(start + text.length(), false);
        }
    }

    public void deleteWords(int num) {
        if (!value.isEmpty()) {
            if (highlightPos != cursorPos) {
                insertText("");
            } else {
                deleteCharsToPos(getWordPosition(num));
            }
        }
    }

    public void deleteChars(int num) {
        deleteCharsToPos(cursorPos + num);
    }

    private void deleteCharsToPos(int pos) {
        if (value.isEmpty()) {
            return;
        }
        if (highlightPos != cursorPos) {
            insertText("");
            return;
        }
        int to = Math.max(0, Math.min(value.length(), pos));
        int start = Math.min(to, cursorPos);
        int end = Math.max(to, cursorPos);
        if (start != end) {
            String newValue = value.substring(0, start) + value.substring(end);
            if (filter.test(newValue)) {
                value = newValue;
                moveCursorTo(start, false);
            }
        }
    }

    private int getWordPosition(int num) {
        int pos = cursorPos;
        for (int i = 0; i < Math.abs(num); i++) {
            if (num > 0) {
                int next = value.indexOf(' ', pos);
                pos = next == -1 ? value.length() : next;
                while (pos < value.length() && value.charAt(pos) == ' ') {
                    pos++;
                }
            } else {
                while (pos > 0 && value.charAt(pos - 1) == ' ') {
                    pos--;
                }
                while (pos > 0 && value.charAt(pos - 1) != ' ') {
                    pos--;
                }
            }
        }
        return pos;
    }

    public void setMaxLength(int length) {
        maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            setCursorPosition(cursorPos);
            setHighlightPos(highlightPos);
        }
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextColorUneditable(int color) {
        textColorUneditable = color;
    }

    public void setEditable(boolean enabled) {
        isEditable = enabled;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!canConsumeInput()) {
            return false;
        }
        if (isAllowedChar(codePoint)) {
            insertText(Character.toString(codePoint));
            return true;
        }
        return false;
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (bordered) {
            guiGraphics.fill(getX() - 1, getY() - 1, getX() + width + 1, getY() + height + 1, isFocused() ? -1 : -6250336);
            guiGraphics.fill(getX(), getY(), getX() + width, getY() + height, -16777216);
        }
        int textX = bordered ? getX() + 4 : getX();
        int textY = bordered ? getY() + (height - 8) / 2 : getY();
        // The whole value is drawn here, with no cursor, selection highlight or horizontal scroll;
        // Minecraft's box draws only the part visible from its display offset, plus cursor and
        // highlight.
        guiGraphics.drawString(font, value, textX, textY, isEditable ? textColor : textColorUneditable);
    }

    private boolean canConsumeInput() {
        return visible && isFocused() && isEditable;
    }

    private static boolean isAllowedChar(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }
}
