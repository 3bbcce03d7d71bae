package com.example.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The folders, their order, their servers (by field_3761) and colours, saved to
 * config/serverfolders.json under the game directory after each change.
 */
@Environment(EnvType.CLIENT)
public class FolderManager {
    private static final Path FILE = Path.of("config", "serverfolders.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final int DEFAULT_COLOR = 0xFFFFFFFF;

    // An empty currentFolder means the root view is shown.
    public static String currentFolder = "";
    public static Map<String, List<String>> folders = new LinkedHashMap<>();
    public static Map<String, Integer> colors = new HashMap<>();

    private record Saved(Map<String, List<String>> folders, Map<String, Integer> colors) {}

    static {
        load();
    }

    /** A blank name or one that exists creates nothing and returns false. */
    public static boolean createFolder(String name) {
        if (name.isBlank() || folders.containsKey(name)) {
            return false;
        }
        folders.put(name, new ArrayList<>());
        save();
        return true;
    }

    /** The folder's servers go back to the root list; deleting the open folder returns to the root. */
    public static void deleteFolder(String name) {
        folders.remove(name);
        colors.remove(name);
        if (currentFolder.equals(name)) {
            currentFolder = "";
        }
        save();
    }

    /** A server is in one folder at most, so it leaves any other folder first. */
    public static void addServerToFolder(String folder, String address) {
        folders.values().forEach(addresses -> addresses.remove(address));
        folders.get(folder).add(address);
        save();
    }

    public static void removeServerFromFolder(String address) {
        folders.values().forEach(addresses -> addresses.remove(address));
        save();
    }

    public static boolean isServerInAnyFolder(String address) {
        return folders.values().stream().anyMatch(addresses -> addresses.contains(address));
    }

    /** The moved folder takes the target's place: A,B,C with A onto B gives B,A,C, C onto A gives C,A,B. */
    public static void reorderFolders(String moved, String target) {
        List<String> names = new ArrayList<>(folders.keySet());
        int targetIndex = names.indexOf(target);
        names.remove(moved);
        names.add(targetIndex, moved);
        Map<String, List<String>> reordered = new LinkedHashMap<>();
        names.forEach(name -> reordered.put(name, folders.get(name)));
        folders = reordered;
        save();
    }

    public static int getColor(String folder) {
        return colors.getOrDefault(folder, DEFAULT_COLOR);
    }

    public static void setColor(String folder, int color) {
        colors.put(folder, color);
        save();
    }

    static void load() {
        if (Files.exists(FILE)) {
            try {
                Saved saved = GSON.fromJson(Files.readString(FILE), Saved.class);
                folders = new LinkedHashMap<>(saved.folders());
                colors = new HashMap<>(saved.colors());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(new Saved(folders, colors)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
