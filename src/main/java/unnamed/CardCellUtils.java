package unnamed;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;

import java.util.List;

/**
 * Builds the lists of card cell types (CARD_CELL ordinals) that CustomAdapter draws, and the
 * string builders used for URLs and log messages.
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

    public static int addCellAndStep(CustomAdapter.CARD_CELL cell, List<Integer> cells, int index, int step)
    {
        return addCell(cell, cells, index, step);
    }

    public static int addCells(CustomAdapter.CARD_CELL cell, List<Integer> cells, int index, int step)
    {
        return addCell(cell, cells, index, step);
    }

    public static int addCellAndAdvance(CustomAdapter.CARD_CELL cell, List<Integer> cells, int index, int step)
    {
        return addCell(cell, cells, index, step);
    }

    public static StringBuilder newStringBuilder(String text)
    {
        return new StringBuilder(text);
    }

    // Starts a log message; the caller appends the details.
    public static StringBuilder startMessage(String text)
    {
        return new StringBuilder(text).append(": ");
    }
}
