/*
 * Turns a submitted diet form into one plain-text email and sends it to each address in a fixed
 * recipient list, then sends the browser back to the index page. GET and POST both go through
 * processRequest. That method reads every form field, builds the message body once per recipient
 * and calls EmailSender.sendEmail. Any exception from that path is logged and rethrown as a
 * ServletException.
 */
package com;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/regiseter")
public class regiseter extends HttpServlet {

    /**
     * Declares Exception so that failures from EmailSender.sendEmail can pass up unchecked to
     * doGet and doPost, which wrap them.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException, Exception {

        response.setContentType("text/html;charset=UTF-8");

        PrintWriter out = response.getWriter();
        {
            // getParameter returns null for a field the form did not send, and string
            // concatenation then writes the text "null" into the email instead of failing.
            String dt = request.getParameter("dt");
            String fname = request.getParameter("fname");
            String lname = request.getParameter("lname");
            String mobn = request.getParameter("mobn");
            String em = request.getParameter("em");
            String age = request.getParameter("age");
            String dob = request.getParameter("dob");
            String gen = request.getParameter("gen");
            String hicen = request.getParameter("hicen");
            String kilo = request.getParameter("kilo");
            String em1 = request.getParameter("em1");
            String em2 = request.getParameter("em2");
            String mt1 = request.getParameter("mt1");
            String mt2 = request.getParameter("mt2");
            String bt1 = request.getParameter("bt1");
            String bt2 = request.getParameter("bt2");
            String bt3 = request.getParameter("bt3");
            String mm1 = request.getParameter("mm1");
            String mm2 = request.getParameter("mm2");
            String lt1 = request.getParameter("lt");
            String lt2 = request.getParameter("lt2");
            String lt3 = request.getParameter("lt3");
            String lt4 = request.getParameter("lt4");
            String lt5 = request.getParameter("lt5");
            String tt1 = request.getParameter("tt1");
            String tt2 = request.getParameter("tt2");
            String et1 = request.getParameter("et1");
            String et2 = request.getParameter("et2");
            String hd1 = request.getParameter("hd1");
            String hd2 = request.getParameter("hd2");
            String hd3 = request.getParameter("hd3");
            String hd4 = request.getParameter("hd4");
            String pd1 = request.getParameter("pd1");
            String pd2 = request.getParameter("pd2");
            String bt = request.getParameter("bt");
            String ao = request.getParameter("ao");
            String tim = request.getParameter("tim");
            String naf = request.getParameter("naf");
            String named = request.getParameter("named");
            // Mail goes out to these addresses in array order, one send per entry, so adding or
            // removing an address only changes how many emails are sent.
            String recipients[] = {"dietitian.one@clinic.example", "dietitian.two@clinic.example", "dietitian.three@clinic.example", "clinic.inbox@mail.example "};
            // Mail the submitted diet details to every recipient
            for (int i = 0; i < recipients.length; i++) {
                // The body is rebuilt on every pass, although its content does not depend on the
                // recipient. The calls run one after another, so if a send throws, the remaining
                // recipients get no mail and the redirect below is never reached.
                EmailSender.sendEmail(recipients[i], "Detail", "Date:" + dt + "\n" + "first name" + fname + "\n" + "Last Name:" + lname + "\n" +"Mobile number:" +mobn+ "\n" + em + "\n" + "Age" + age + "\n" + "dob" + dob + "\n" + "Gender" + gen + "\n" + "Height (IN CENTIMETRES):" + hicen + "\n" + "Weight(IN KILLOGRAMS):" + kilo + "" + "A. EARLY MORNING :-(6.00AM)" + em1 + "," + em2 + "\n" + "B. MORNING TIME :- (6.30AM)" + mt1 + "," + mt2 + "\n" + "C. BREAKFAST TIME :-(8.00AM)" + bt1 + "," + bt2 + "," + bt3 + "\n" + "D. MIDDAY/MIDMORNING :-(11.30 AM)" + mm1 + "," + mm2 + "\n" + "E. LUNCHTIME (1.00 PM) :" + lt1 + "," + lt2 + "," + lt3 + "," + lt4 + "," + lt5 + "\n" + "F. TEATIME (3.00 PM) :" + tt1 + "," + tt2 + "\n" + "G. EVENING TIME (6.00 PM) :" + et1 + "," + et2 + "\n" + "H. DINNER (8.00 PM) :" + hd1 + "," + hd2 + "," + hd3 + "," + hd4 + "\n" + "I. POST DINNER (9.00 PM) :" + pd1 + "," + pd2 + "\n" + "J. BED TIME(9.30 PM):" + bt + "\n" + "ANY OTHER PORTION :" + ao + "\n" + tim + "\n" + "K. DAILY WATER INTAKE :" + naf + "\n" + named + "\n");
            }
            // The redirect runs only after the loop has sent every email. It works because nothing
            // has been written to out, so the response is not yet committed. The query value d=2
            // is passed through to index.jsp unchanged.
            response.sendRedirect("index.jsp?d=2");
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            processRequest(request, response);
        } catch (Exception ex) {
            // The log call has a null message, so the record carries only the exception and its
            // stack trace.
            Logger.getLogger(regiseter.class.getName()).log(Level.SEVERE, null, ex);
            // Wrapping in ServletException hands the failure to the container, which then sends
            // its own error response in place of the redirect.
            throw new ServletException(ex);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            // POST follows the same path as GET, so the form can submit with either method and get
            // the same result.
            processRequest(request, response);
        } catch (Exception ex) {
            Logger.getLogger(regiseter.class.getName()).log(Level.SEVERE, null, ex);
            throw new ServletException(ex);
        }
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
