/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of payroll, vouchers, internal mobility, Ecadia, HR advisor and STIBA credentials (SecureRepository, VoucherRepository, OpenToMoveRepository, T4iRepository's Ecadia and advisor paths, m19.Main),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class HrRoutes {
    private HrRoutes() {}

    static void add(BackendServer s) {
    }
}
