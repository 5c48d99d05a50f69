/*
 * Stores each one-to-one chat as a JSON array in <root>/im/<own account>/<other account>.json and
 * keeps every list already read in a map keyed by that path. getMessages reads a file once and
 * then hands out the cached list itself. addMessage appends to that list and rewrites the whole
 * file. The public methods lock on the class.
 */
package com.telnebex.motorsport.nim.uikit.impl.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.telnebex.motorsport.nim.uikit.api.NimUIKit;
import com.telnebex.motorsport.nim.uikit.business.session.ChatMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chats kept on the device: one JSON file per (own account, other account) pair under the
 * UIKit data folder, with the chats already read held in memory.
 */
public class DataCacheManager {
    private static final Gson GSON = new Gson();
    /**
     * Keyed by file path, which includes the own account, so each login has its own entries.
     */
    private static final Map<String, List<ChatMessage>> cache = new HashMap<>();

    /** Drops what is held in memory; the next read comes from the files again. */
    public static synchronized void clearDataCache() {
        cache.clear();
    }

    /** The chat with account, oldest first. */
    public static synchronized List<ChatMessage> getMessages(Context context, String account) {
        File file = fileOf(context, account);
        List<ChatMessage> messages = cache.get(file.getPath());
        if (messages == null) {
            messages = read(file);
            cache.put(file.getPath(), messages);
        }
        return messages;
    }

    public static synchronized void addMessage(Context context, String account, ChatMessage message) {
        List<ChatMessage> messages = getMessages(context, account);
        messages.add(message);
        File file = fileOf(context, account);
        file.getParentFile().mkdirs();
        // The whole list goes to a .tmp file first and replaces the chat file only by rename, so a
        // failed write leaves the old file whole.
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(messages, writer);
        } catch (IOException | JsonIOException e) {
            e.printStackTrace();
            // Undoes the append so memory matches the file again.
            messages.remove(messages.size() - 1);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            messages.remove(messages.size() - 1);
            tmp.delete();
        }
    }

    private static List<ChatMessage> read(File file) {
        // No file yet means an empty chat. The list is mutable because addMessage appends to it.
        if (!file.exists()) return new ArrayList<>();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<ChatMessage> messages = GSON.fromJson(reader, new TypeToken<ArrayList<ChatMessage>>() {}.getType());
            // Gson gives null for an empty file.
            return messages != null ? messages : new ArrayList<>();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // An unreadable file is moved aside under a time-stamped .bad name, so the next read
            // starts empty instead of failing again.
            file.renameTo(new File(file.getPath() + "." + System.currentTimeMillis() + ".bad"));
            return new ArrayList<>();
        }
    }

    private static File fileOf(Context context, String account) {
        String root = NimUIKit.getOptions() != null && NimUIKit.getOptions().appCacheDir != null
                ? NimUIKit.getOptions().appCacheDir : context.getFilesDir().getAbsolutePath();
        // For example, own account "a.b" and other "c d" give <root>/im/a_b/c_d.json.
        return new File(root + "/im/" + safe(NimUIKit.getAccount()), safe(account) + ".json");
    }

    /** Account ids as file names: anything but letters, digits, '_' and '-' becomes '_'. */
    private static String safe(String name) {
        return name == null ? "_" : name.replaceAll("[^\\w-]", "_");
    }
}
