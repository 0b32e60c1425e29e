// Stand-in for the HttpUtils2 library's service module; httpjob runs its own requests, so it has no members.
package ir.landalin.midwife;

public class httputils2service {
}
