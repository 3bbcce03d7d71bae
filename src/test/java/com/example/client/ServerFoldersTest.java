/*
 * Tests the folder feature through text commands sent to the client's Main and the text it shows,
 * plus direct calls on FolderManager. Before each test the server file lists A, B and C at a, b
 * and c, the folder maps are emptied, folder F is created holding b and the multiplayer screen is
 * opened. rows() returns the text drawn per list row, so the root view begins F, A, C because b
 * sits in F.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_500;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

/** Drives the Multiplayer screen with the start's commands, the mixins applied by the stand-in loader. */
class ServerFoldersTest {
    @BeforeEach
    void open() throws IOException {
        Files.writeString(Path.of("servers.txt"), "A=a\nB=b\nC=c\n");
        FolderManager.folders.clear();
        FolderManager.colors.clear();
        FolderManager.currentFolder = "";
        FolderManager.createFolder("F");
        FolderManager.addServerToFolder("F", "b");
        class_310.method_1551().method_1507(new class_500(null));
    }

    /**
     * Rows 0, 1 and 2 give y 40, 76 and 112, all at x 100.
     */
    static String row(int i) { return " 100 " + (40 + 36 * i); }

    static List<String> rows(String... commands) {
        for (String c : commands) Main.command(c);
        // Keeps lines containing "row (" and takes the text between the first ") " and the
        // following " #", so a line ending ") F #ffffffff" yields F.
        return Main.show().lines().filter(l -> l.contains("row (")).map(l -> l.replaceAll(".*?\\) (.+?) #.*", "$1")).toList();
    }

    static boolean active(String button) { return Main.show().lines().anyMatch(l -> l.startsWith("[" + button + "]") && !l.endsWith("inactive")); }

    @Test
    void foldersFirstThenServersInNoFolder() { assertEquals(List.of("F", "A", "C"), rows()); }

    @Test
    void doubleClickOpensFolderAndBackEntryReturns() {
        assertEquals(List.of("< Back", "B"), rows("dclick" + row(0)));
        assertEquals(List.of("F", "A", "C"), rows("dclick" + row(0)));
    }

    @Test
    void newFolderSkipsBlankAndTakenNames() {
        // x 70 at y 115 falls on Done, which covers x 60 to 157 and y 110 to 129.
        assertEquals(List.of("F", "G", "A", "C"), rows("click 20 10", "type G", "click 70 115"));
        rows("click 20 10", "type  ", "click 70 115", "type F", "click 70 115", "esc");
        assertEquals(List.of("F", "G"), List.copyOf(FolderManager.folders.keySet()));
    }

    @Test
    void deleteFolderCancelKeepsItConfirmFromInsideReturnsToRoot() {
        // The confirm screen uses the prompt's layout, so x 170 hits Cancel and, on the next line,
        // x 70 hits Delete.
        assertEquals(List.of("F", "A", "C"), rows("click" + row(0), "click 100 10", "click 170 115"));
        assertEquals(List.of("A", "B", "C"), rows("dclick" + row(0), "click 100 10", "click 70 115"));
    }

    @Test
    void folderColorDrawsEntry() {
        // The colour buttons are sorted by name, so y 93 lands on Red, the third button at y 88 to
        // 107, and 0xFFFF5555 is shown as ffff5555.
        rows("click" + row(0), "click 180 10", "click 160 93");
        assertTrue(Main.show().contains("F #ffff5555"));
    }

    @Test
    void moveToPutsServerInFolder() {
        // y 45 hits the first folder button, F, and a is appended after b.
        assertEquals(List.of("F", "C"), rows("click" + row(1), "click 245 10", "click 160 45"));
        assertEquals(List.of("b", "a"), FolderManager.folders.get("F"));
    }

    @Test
    void dragAndDropMovesServersAndFoldersWithClickSound() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        rows("click" + row(2));
        assertFalse(class_310.method_1551().field_1755.dragging);
        assertEquals(List.of("F", "C"), rows("drag" + row(1) + row(0)));
        assertEquals(List.of("< Back", "B"), rows("dclick" + row(0), "drag" + row(1) + row(0)));
        FolderManager.createFolder("G");
        assertEquals(List.of("G", "F", "A", "C"), rows("dclick" + row(0), "drag" + row(1) + row(0)));
        // Three click sounds are expected in all; splitting on the sound line yields one more
        // piece than there are matches.
        assertEquals(3, out.toString().split("sound: ui.button.click").length - 1);
    }

    @Test
    void buttonStatesFollowSelection() {
        assertFalse(active("Delete Folder") || active("Folder Color") || active("Move to..."));
        rows("click" + row(1));
        assertTrue(active("Move to...") && !active("Delete Folder"));
        rows("click" + row(0));
        assertTrue(active("Delete Folder") && active("Folder Color") && !active("Move to..."));
        rows("dclick" + row(0));
        assertTrue(active("Delete Folder") && active("Folder Color"));
        rows("dclick" + row(0));
        assertFalse(active("Delete Folder"));
    }

    @Test
    void savedStateIsLoaded() {
        FolderManager.createFolder("G");
        FolderManager.setColor("G", 5);
        FolderManager.reorderFolders("G", "F");
        FolderManager.folders.clear();
        FolderManager.colors.clear();
        FolderManager.load();
        assertEquals(List.of("G", "F"), List.copyOf(FolderManager.folders.keySet()));
        assertEquals(List.of("b"), FolderManager.folders.get("F"));
        assertEquals(5, FolderManager.getColor("G"));
    }

    @Test
    void folderRules() {
        FolderManager.createFolder("G");
        FolderManager.createFolder("H");
        // F onto G in F, G, H: G is at index 1, F is removed and reinserted at 1, giving G, F, H;
        // H onto G then gives H, G, F.
        FolderManager.reorderFolders("F", "G");
        assertEquals(List.of("G", "F", "H"), List.copyOf(FolderManager.folders.keySet()));
        FolderManager.reorderFolders("H", "G");
        assertEquals(List.of("H", "G", "F"), List.copyOf(FolderManager.folders.keySet()));
        FolderManager.addServerToFolder("H", "b");
        assertEquals(List.of(), FolderManager.folders.get("F"));
        FolderManager.currentFolder = "H";
        FolderManager.deleteFolder("H");
        assertEquals("", FolderManager.currentFolder);
        assertFalse(FolderManager.isServerInAnyFolder("b"));
    }
}
