package unnamed;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;

import java.util.List;

/**
 * Builds the lists of card cell types (CARD_CELL ordinals) that CustomAdapter draws, and the
 * start of log messages.
 */
public final class CardCellUtils
{
    public static void addCell(CustomAdapter.CARD_CELL cell, List<Integer> cells)
    {
        cells.add(cell.ordinal());
    }

    // Appends one cell and returns the next loop index.
    public static int addCell(CustomAdapter.CARD_CELL cell, List<Integer> cells, int index, int step)
    {
        addCell(cell, cells);
        return index + step;
    }

    // Starts a log message; the caller appends the details.
    public static StringBuilder startMessage(String text)
    {
        return new StringBuilder(text).append(": ");
    }
}
