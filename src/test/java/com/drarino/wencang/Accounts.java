/*
 * Drives StubServer over plain HTTP to create accounts, then stores the resulting login through
 * the app's own components. call is the single transport for every request. signUp chains three
 * calls, each feeding the next: sendcode, then checkcode for a token, then reg/set. loggedIn turns
 * the last answer into a saved SignUpData.
 */
package com.drarino.wencang;

import com.drarino.wencang.user.model.SignUpData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.StubServer;

/** Test helper: accounts on the server stand-in, and a user logged in to the app. */
final class Accounts {
    private Accounts() {
    }

    /** POSTs JSON to the server stand-in (GET when body is null) and returns its JSON answer. */
    static JsonObject call(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \\A delimiter makes Scanner return the whole stream as one token. A non-2xx status
        // makes getInputStream throw IOException, so a server error fails the test at this point.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** Signs a phone number up on the server (SMS code, then nickname and password); returns the login answer. */
    static JsonObject signUp(String phone, String nickname, String password) throws IOException {
        call("reg/sendcode?number=" + phone, null);
        // The code the server would have texted is read back through StubServer.smsSentTo, and
        // checkcode trades it for the token that reg/set requires.
        String token = call("reg/checkcode", "{\"number\":\"" + phone + "\",\"code\":\"" + StubServer.smsSentTo(phone) + "\"}")
                .get("token").getAsString();
        // Values are concatenated into the JSON without escaping, so phone, nickname and password
        // must not contain quotes or backslashes.
        return call("reg/set", "{\"token\":\"" + token + "\",\"phonenumber\":\"" + phone + "\",\"username\":\""
                + nickname + "\",\"password\":\"" + password + "\"}");
    }

    /** A new account on the server, logged in to the app as the app saves a login, with the user guide seen. */
    static SignUpData loggedIn(String phone) throws IOException {
        JsonObject login = signUp(phone, "Reader " + phone, "secret");
        SignUpData user = new SignUpData();
        user.phonenumber = phone;
        user.uid = login.get("uid").getAsString();
        user.token = login.get("token").getAsString();
        user.username = login.get("username").getAsString();
        // Stored through the app's own components so that activities built afterwards find this
        // login and the flag.
        WencangApplication.getAppComponent(RuntimeEnvironment.getApplication()).userComponent().saveUser(user);
        WencangApplication.getAppComponent(RuntimeEnvironment.getApplication()).settingsComponent().putBoolean("user_guide_shown", true);
        return user;
    }
}
