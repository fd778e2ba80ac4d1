package com.h24.me.receiver;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** An SMS_RECEIVED broadcast as the system sends it: one GSM deliver PDU (UCS-2 text) under "pdus". */
public final class Sms {
    private Sms() {
    }

    public static Intent received(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x91); // international number
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS-2
        byte[] time = {0x42, 0x60, 0x10, 0x21, 0x43, 0x00, 0x23};
        pdu.write(time, 0, time.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return new Intent(SMSReceiver.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[]{pdu.toByteArray()});
    }
}
