/*
 * Tests the regiseter servlet's doPost against a local GreenMail SMTP server, with Mockito
 * standing in for the request and response. The first test posts three form fields, then reads the
 * captured messages to check the subject, body text, recipient order and the redirect. The second
 * starts no server, so sending should fail; it expects a ServletException, no redirect and no
 * close of the writer.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.junit.Test;

public class regiseterTest {

    @Test
    public void postedDetailsAreMailedToEveryRecipientAndUserIsSentBack() throws Exception {
        // ServerSetupTest.SMTP listens on port 3025, which is why the properties below point
        // there.
        GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
        greenMail.start();
        try {
            // System properties are process-wide, so these values stay set for later tests in the
            // same JVM.
            System.setProperty("mail.smtp.host", "127.0.0.1");
            System.setProperty("mail.smtp.port", "3025");
            Map<String, String> form = new HashMap<>();
            form.put("fname", "Asha");
            form.put("lt", "Rice");
            form.put("bt", "Milk");
            HttpServletRequest request = mock(HttpServletRequest.class);
            // Each name is looked up in the map, so any field not put here comes back null; the
            // expected "Rice,null" text in the body relies on that.
            when(request.getParameter(anyString())).thenAnswer(call -> form.get(call.getArgument(0)));
            HttpServletResponse response = mock(HttpServletResponse.class);
            when(response.getWriter()).thenReturn(new PrintWriter(new StringWriter()));

            new regiseter().doPost(request, response);

            verify(response).sendRedirect("index.jsp?d=2");
            MimeMessage[] mails = greenMail.getReceivedMessages();
            // Only the first address of each message is taken, in arrival order, so the final list
            // check needs exactly four messages sent in that order.
            String[] recipients = new String[mails.length];
            for (int i = 0; i < mails.length; i++) {
                recipients[i] = mails[i].getAllRecipients()[0].toString();
                assertEquals("Detail", mails[i].getSubject());
                String body = GreenMailUtil.getBody(mails[i]);
                assertTrue(body, body.contains("first nameAsha"));
                assertTrue(body, body.contains("E. LUNCHTIME (1.00 PM) :Rice,null"));
                assertTrue(body, body.contains("J. BED TIME(9.30 PM):Milk"));
            }
            assertEquals(Arrays.asList("dietitian.one@clinic.example", "dietitian.two@clinic.example",
                    "dietitian.three@clinic.example", "clinic.inbox@mail.example"), Arrays.asList(recipients));
        } finally {
            // Stopping in finally frees port 3025 even when an assertion fails.
            greenMail.stop();
        }
    }

    @Test
    public void failedMailIsReportedAndNotShownAsSent() throws Exception {
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", "3025");
        // With no stubbing, every getParameter call returns null by Mockito default.
        HttpServletRequest request = mock(HttpServletRequest.class);
        HttpServletResponse response = mock(HttpServletResponse.class);
        PrintWriter writer = mock(PrintWriter.class);
        when(response.getWriter()).thenReturn(writer);

        assertThrows(ServletException.class, () -> new regiseter().doPost(request, response));

        verify(response, never()).sendRedirect(anyString());
        verify(writer, never()).close();
    }
}
