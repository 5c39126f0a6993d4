/*
 * Checks that setDateSql reads Buddhist-era yyyymmdd and dd/MM/yyyy text by subtracting 543 (2567
 * becomes 2024), reads ISO text as Gregorian, and returns null for blank or seven-digit input.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Date;

import org.junit.jupiter.api.Test;

class PMFncTest {

    @Test
    void setDateSqlTurnsBuddhistAndIsoDatesIntoSqlDates() {
        Date expected = Date.valueOf("2024-01-15");
        assertEquals(expected, PMFnc.setDateSql("25670115"));
        assertEquals(expected, PMFnc.setDateSql("2024-01-15"));
        assertEquals(expected, PMFnc.setDateSql("15/01/2567"));
        assertNull(PMFnc.setDateSql(""));
        assertNull(PMFnc.setDateSql("2567011"));
    }
}
