package com;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

// Sends plain-text mail through the SMTP server named by the mail.smtp.host, mail.smtp.port and mail.from system properties
public class EmailSender {

    public static void sendEmail(String to, String subject, String body) throws MessagingException {
        MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
        // With no argument, the sender comes from the mail.from session property, falling back to
        // the local address.
        message.setFrom();
        message.setRecipients(Message.RecipientType.TO, to);
        message.setSubject(subject);
        message.setText(body);
        Transport.send(message);
    }
}
