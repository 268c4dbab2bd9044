/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of payroll, vouchers, internal mobility, org chart, T4I, Ecadia, HR advisor, code of conduct, KPIs, lost and found (SecureRepository, VoucherRepository, OpenToMoveRepository, OrganigramaRepository, T4iRepository, ConductRepository, KPIDetailRepository, LostThingsRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class CompanyRoutes {
    private CompanyRoutes() {}

    static void add(BackendServer s) {
    }
}
